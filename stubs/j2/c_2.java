// Stand-in for androidx.profileinstaller's diagnostics callback (j2.c_2), outside code that no registry here serves: told the install result code with its error (A) and the compressed-profile note (v).
package j2;

public interface c_2 {
    void A(int code, Object data);

    void v();
}
