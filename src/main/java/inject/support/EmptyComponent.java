/*
 * A Component with no members, returned by ComponentDependencies.get for Component requests.
 */
package inject.support;

import inject.core.Component;

public final class EmptyComponent implements Component {

}
