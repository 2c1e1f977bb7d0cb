// Stand-in for Glide's model loader factory (u4.s_2), outside code that no registry here serves: x builds the loader, given the registry of the other loaders.
package u4;

public interface s_2 {
    r_2 x(x_2 registry);
}
