package com.android.pindaojia;

import com.android.pindaojia.utils.LoginState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E2: password login stores the user as LoginState reads it; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@After
	public void stop() {
		AppRun.stopServer();
	}

	@Test
	public void passwordLoginStoresTheUser() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		assertTrue(LoginState.getInstance().isLogin(RuntimeEnvironment.getApplication()));
		assertEquals("1001", LoginState.getInstance().getid(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, "654321");
		assertFalse(LoginState.getInstance().isLogin(RuntimeEnvironment.getApplication()));
	}
}
