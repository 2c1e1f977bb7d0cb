// Stand-in for androidx.compose.runtime.Composable, outside code that no registry here serves: the marker of composable functions and function types; without the Compose compiler it only marks them.
package androidx.compose.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Composable {
}
