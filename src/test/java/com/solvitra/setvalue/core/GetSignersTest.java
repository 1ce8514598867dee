/*
 * Checks the recipients that GetSigners produces when SignDocumentStep.run stores a form's data
 * XML as a payload. The test expects one recipient set with one member for a signer1 element, and
 * a WorkflowException when signer1 is missing or a DOCTYPE is present.
 */
package com.solvitra.setvalue.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.adobe.aem.adobesign.recipient.RecipientSetInfo;
import com.adobe.granite.workflow.WorkflowException;
import com.solvitra.setvalue.example.SignDocumentStep;
import java.util.List;
import org.junit.jupiter.api.Test;

class GetSignersTest {

    /**
     * The prolog goes ahead of the afData root so a test can insert a DOCTYPE; getBytes uses the
     * platform default charset.
     */
    private static List<RecipientSetInfo> signers(String prolog, String data) throws Exception {
        return SignDocumentStep.run(
                (prolog + "<afData><afUnboundData><data>" + data + "</data></afUnboundData></afData>").getBytes());
    }

    @Test
    void signer1IsTheOneRecipient() throws Exception {
        List<RecipientSetInfo> recipientSetInfos = signers("", "<signer1>ann@example.com</signer1>");
        assertEquals(1, recipientSetInfos.size());
        assertEquals(1, recipientSetInfos.get(0).getMemberInfos().size());
        assertEquals("ann@example.com", recipientSetInfos.get(0).getMemberInfos().get(0).getEmail());
    }

    @Test
    void noSignerOrDoctypeThrows() {
        // A signer2 element does not stand in for signer1, so this data gives no signer.
        assertThrows(WorkflowException.class, () -> signers("", "<signer2>ann@example.com</signer2>"));
        // The signer1 data from the first test must still fail once a DOCTYPE declaration precedes
        // it.
        assertThrows(WorkflowException.class, () -> signers("<!DOCTYPE afData>", "<signer1>ann@example.com</signer1>"));
    }
}
