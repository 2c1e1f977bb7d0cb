// Stand-in for vb.a_2, the Kotlin reflection library's version of serialized built-in declarations under its shrunk name: the version numbers read, major first.
package vb;

public class a_2 {
    public final int[] numbers;

    public a_2(int... numbers) {
        this.numbers = numbers.clone();
    }
}
