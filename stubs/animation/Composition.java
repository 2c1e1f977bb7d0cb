// Stand-in for Lottie's LottieComposition (named animation.Composition in the code), outside code that no registry here serves: the parsed animation the keyframes belong to.
package animation;

public final class Composition {
}
