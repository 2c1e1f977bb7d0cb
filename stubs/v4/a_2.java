// Stand-in for Glide's loader of web image addresses (v4.a_2), outside code that no registry here serves: it keeps the cache of the addresses it has built.
package v4;

public class a_2 implements u4.r_2 {
    public final g.q_2 modelCache;

    public a_2(g.q_2 modelCache) {
        this.modelCache = modelCache;
    }
}
