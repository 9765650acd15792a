package kd.bos.context;

// kd.bos stand-in: the one user signed in, in the one org.
public class RequestContext {
    private static final RequestContext CURRENT = new RequestContext();
    public static RequestContext get() { return CURRENT; }
    public String getUserId() { return "1"; }
    public long getOrgId() { return 1L; }
}
