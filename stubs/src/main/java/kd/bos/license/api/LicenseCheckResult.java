package kd.bos.license.api;

// Stand-in for a licence server's answer: it never holds a licence.
public class LicenseCheckResult {
    public boolean getHasLicense() { return false; }
}
