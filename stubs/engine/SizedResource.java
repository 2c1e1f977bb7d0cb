// Stand-in for the image loader's resource type (outside code that no registry here serves): a loaded resource with its size, freed by recycle.
package engine;

public interface SizedResource {

    int getSize();

    void recycle();
}
