// Stand-in for the Firebase instance-id service's internal interface under a renamed package, outside code that no registry here serves: without Play services no such service is ever present.
package iid;

public interface InstanceIdInternal {
}
