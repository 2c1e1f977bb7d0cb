// Stand-in for Glide's loader of content and file Uris (u4.C_2), outside code that no registry here serves: it keeps the factory of its fetchers.
package u4;

public class C_2 implements r_2 {
    public final B_2 fetcherFactory;

    public C_2(B_2 fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }
}
