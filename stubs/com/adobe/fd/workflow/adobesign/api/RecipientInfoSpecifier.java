// Stand-in for AEM's API.
package com.adobe.fd.workflow.adobesign.api;

import com.adobe.aem.adobesign.recipient.RecipientSetInfo;
import com.adobe.granite.workflow.WorkflowException;
import com.adobe.granite.workflow.WorkflowSession;
import com.adobe.granite.workflow.exec.WorkItem;
import com.adobe.granite.workflow.metadata.MetaDataMap;
import java.util.List;

public interface RecipientInfoSpecifier {
    List<RecipientSetInfo> getAdobeSignRecipients(WorkItem workItem, WorkflowSession workflowSession,
            MetaDataMap metaDataMap) throws WorkflowException;
}
