// Stand-in for Glide's engine job (q4.p_2), outside code that no registry here serves: it keeps the four executors, the two listeners and the pool it returns to; S is the factory of the resources it hands out.
package q4;

import Z2.t_2;
import t4.d;

public class p_2 {
    public static final Object S = new Object();

    public final d diskCacheExecutor;
    public final d sourceExecutor;
    public final d sourceUnlimitedExecutor;
    public final d animationExecutor;
    public final q_2 jobListener;
    public final s_2 resourceListener;
    public final t_2 pool;

    public p_2(d diskCacheExecutor, d sourceExecutor, d sourceUnlimitedExecutor, d animationExecutor,
            q_2 jobListener, s_2 resourceListener, t_2 pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
