// Stand-in for Compose's color space DoubleFunction (named colorspace.TransferFunction in the code), outside code that no registry here serves: a transfer curve from one component value to another.
package colorspace;

public interface TransferFunction {
    double transfer(double value);
}
