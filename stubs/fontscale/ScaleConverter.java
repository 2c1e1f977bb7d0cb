// Stand-in for Compose's FontScaleConverter, outside code that no registry here serves: converts between sp and dp for one font scale.
package fontscale;

public interface ScaleConverter {
}
