package com.fentalin.jullundurclub.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentalin.jullundurclub.model.accountstatement.AccountStatementsResponse;
import com.google.gson.Gson;

import org.junit.Test;

/** The member service's ledger reply reaches the statement model under its PascalCase keys. */
public class LedgerReplyTest {
    @Test
    public void ledgerRowsAreReadUnderTheServiceKeys() {
        String json = "{\"Status\":true,\"ErrMsg\":\"\",\"LedDetails\":[{\"SrNo\":1,\"BillNum\":\"SL-7\","
                + "\"BillDate\":\"2026-01-05\",\"ActCode\":1001,\"DrAmount\":250.5,\"CrAmount\":0,\"CrDr\":\"Dr\"}]}";
        AccountStatementsResponse reply = new Gson().fromJson(json, AccountStatementsResponse.class);
        assertTrue(reply.getStatus());
        assertEquals("SL-7", reply.getLedDetails().get(0).getBillNum());
        assertEquals(250.5f, reply.getLedDetails().get(0).getDrAmount(), 0.001f);
    }
}
