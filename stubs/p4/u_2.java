// Stand-in for Kotlin's Ref.ObjectRef: a holder that lambdas share.
package p4;

public class u_2 {
    public Object b;
}
