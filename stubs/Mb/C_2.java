// Stand-in for Glide's engine job factory (Mb.C_2), outside code that no registry here serves: it holds the executors (u to x), the job and resource listeners (y, z) and the pool (A) each new job gets.
package Mb;

public class C_2 {
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
}
