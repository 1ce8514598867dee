// Stands in for AEM running the Sign Document step on one Data.xml.
package com.solvitra.setvalue.example;

import com.adobe.aem.adobesign.recipient.RecipientSetInfo;
import com.adobe.granite.workflow.WorkflowException;
import com.adobe.granite.workflow.WorkflowSession;
import com.solvitra.setvalue.core.GetSigners;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import javax.jcr.Node;
import javax.jcr.Session;
import javax.jcr.SimpleCredentials;
import org.apache.jackrabbit.api.JackrabbitRepository;
import org.apache.jackrabbit.commons.JcrUtils;
import org.apache.jackrabbit.oak.jcr.Jcr;

public class SignDocumentStep {

    public static void main(String[] args) throws Exception {
        List<RecipientSetInfo> recipientSetInfos;
        try {
            recipientSetInfos = run(Files.readAllBytes(Paths.get(args[0])));
        } catch (WorkflowException e) {
            System.out.println("No signer found: " + e.getMessage());
            return;
        }
        recipientSetInfos.forEach(set -> set.getMemberInfos().forEach(info -> System.out.println(info.getEmail())));
    }

    public static List<RecipientSetInfo> run(byte[] data) throws Exception {
        JackrabbitRepository repository = (JackrabbitRepository) new Jcr().createRepository();
        try {
            Session session = repository.login(new SimpleCredentials("admin", "admin".toCharArray()));
            Node payload = session.getRootNode().addNode("payload");
            JcrUtils.putFile(payload, "Data.xml", "application/xml", new ByteArrayInputStream(data));
            String payloadPath = payload.getPath();
            WorkflowSession workflowSession = new WorkflowSession() {
                @Override
                public <T> T adaptTo(Class<T> type) {
                    // This stub throws ClassCastException for any type the JCR session does not
                    // implement, whereas AEM's adaptTo returns null.
                    return type.cast(session);
                }
            };
            // This stub passes null for the MetaDataMap, where AEM supplies the step's metadata
            // map.
            return new GetSigners().getAdobeSignRecipients(() -> () -> payloadPath, workflowSession, null);
        } finally {
            repository.shutdown();
        }
    }
}
