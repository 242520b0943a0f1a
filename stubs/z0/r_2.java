// Stand-in for Volley's Response: its listener (b_2) and error listener (a_2).
package z0;

public class r_2 {
    public interface b_2 {
        void a(Object response);
    }

    public interface a_2 {
        void a(v_2 error);
    }
}
