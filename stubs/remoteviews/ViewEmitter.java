// Stand-in for Glance's emit of a node (named remoteviews.ViewEmitter in the code), outside code that no registry here serves: the factory makes the view from the composer's context, the update binds it, and the view joins the composer's views.
package remoteviews;

import android.view.View;

import kotlin.jvm.functions.Function1;
import modifier.ModifierChain;
import uicompose.GroupComposer;

public final class ViewEmitter {

    private ViewEmitter() {
    }

    public static void emit(Function1 factory, ModifierChain modifier, Function1 update, GroupComposer composer, int changed, int defaults) {
        View view = (View) factory.invoke(composer.context);
        update.invoke(view);
        composer.views.add(view);
    }
}
