/*
 * Decides whether a form may open by checking licenses: only when the product version is "6.0"
 * must the current user pass license group 401 and the licensed modules include the "som" app id.
 * Otherwise the open event is cancelled with a message.
 */
package kd.fi.fircm.task.util;

import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.AppMetadataCache;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.servicehelper.license.LicenseServiceHelper;

public class FircmLicenseUtil {
	/**
	 * 校验许可
	 */
	public static boolean checkGroupLicense(PreOpenFormEventArgs e) {
    	String version= LicenseServiceHelper.getProductVersion();
    	// Any other version, including null, skips every check and allows the open.
    	if("6.0".equals(version)) {
    		return checkLicense(e);
    	} else {
    		return true;
    	}
    }

    private static boolean checkLicense(PreOpenFormEventArgs e) {
		Long userId = Long.valueOf(RequestContext.get().getUserId());
		LicenseCheckResult checkResult = LicenseServiceHelper.checkUserInGroup(userId, 401L);
		Set<String> modules = LicenseServiceHelper.getLicenseModules();
		// A null result or module set cancels with the raw values, not the localized text.
		if (checkResult != null && modules != null) {
			String appId_ = AppMetadataCache.getAppInfo("som").getId();
			// Both must hold: the user has the group license and the modules contain the app id.
			if (!checkResult.getHasLicense() || !modules.contains(appId_)) {
				e.setCancelMessage(ResManager.loadKDString("没有财务+供应链+制造分组中共享运营管理应用许可，请联系管理员。",
						"FircmLicenseUtil_0", "fi-fircm-common", new Object[0]));
				e.setCancel(true);
				return false;
			}
		} else {
			e.setCancelMessage(String.format("License Exception: userId = %s, checkResult = %s, modules = %s", userId,
					checkResult, modules));
			e.setCancel(true);
			return false;
		}
		return true;
	}
	
}
