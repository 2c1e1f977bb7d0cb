// Stands in for outside code: Material's shape appearance model of the floating action button (named app.shape.FabShapeModel in the code); the button is always round, so it holds no corner settings.
package app.shape;

public final class FabShapeModel {
}
