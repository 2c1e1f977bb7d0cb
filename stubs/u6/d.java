// Stand-in for u6.d, the Firebase instance-id service as messaging reaches it, under its shrunk name: a asks it for the token. Without Play services no such service is ever present.
package u6;

import y5.Task;

public interface d {
    Task<String> a();
}
