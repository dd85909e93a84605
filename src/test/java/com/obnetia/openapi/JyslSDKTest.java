package com.obnetia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.simplepart.view.IndexDialog;
import com.obnetia.stub.SdkServerStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JyslSDKTest extends JyslTestBase {

    @Test
    public void startInitsAndOffersLogin() {
        startGame();
        awaitCode(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IndexDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedInitGivesCode2AndInitRunsAgain() {
        SdkServerStub.refuseInits(1);
        startGame();
        awaitCode(1);
        assertEquals(2, (int) codes().get(0));
    }
}
