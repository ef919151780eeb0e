package com.jalroria.core.proxy;

import com.jalroria.common.model.UserData;
import com.jalroria.core.domain.logic.CommonLogic;
import com.jalroria.core.exception.ThtfException;

/** Logic class for the proxy tests: one method for each way a dto is matched. */
public class SampleLogic extends CommonLogic {

	public String greet(UserData userData, CharSequence name) {
		return userData.yhmc + ":" + name;
	}

	public Number twice(UserData userData, Number n) {
		return n.intValue() * 2;
	}

	public String whoAmI(UserData userData) {
		return userData.yhid;
	}

	public String fail(UserData userData, String reason) throws ThtfException {
		throw new ThtfException(reason);
	}
}
