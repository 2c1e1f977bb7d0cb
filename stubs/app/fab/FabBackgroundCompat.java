// Stands in for outside code: Material's always-stateful shape drawable of the floating action button (named app.fab.FabBackgroundCompat in the code), so state changes always reach it.
package app.fab;

import app.shape.FabBackgroundDrawable;
import app.shape.FabShapeModel;

public class FabBackgroundCompat extends FabBackgroundDrawable {
    public FabBackgroundCompat(FabShapeModel shapeModel) {
        super(shapeModel);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
