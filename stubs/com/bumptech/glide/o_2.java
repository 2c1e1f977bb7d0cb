// Stand-in for com.bumptech.glide.o_2, outside code that no registry here serves: an image request target that hands itself back to its owner.
package com.bumptech.glide;

public class o_2 {

    public interface TargetOwner {
        void e(o_2 target);
    }

    public final TargetOwner v;

    public o_2(TargetOwner owner) {
        this.v = owner;
    }
}
