package kd.bos.servicehelper.license;

import java.util.Collections;
import java.util.Set;

import kd.bos.license.api.LicenseCheckResult;

// Stand-in for the kd.bos licence service: it always refuses.
public class LicenseServiceHelper {
    public static String getProductVersion() { return "6.0"; }
    /**
     * Ignores both ids and never grants a licence, where kd.bos checks the user's group.
     */
    public static LicenseCheckResult checkUserInGroup(Long userId, Long groupId) { return new LicenseCheckResult(); }
    public static Set<String> getLicenseModules() { return Collections.emptySet(); }
}
