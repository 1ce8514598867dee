// Stand-in for AEM's API: only what GetSigners uses.
package com.adobe.granite.workflow.exec;

public interface WorkItem {
    WorkflowData getWorkflowData();
}
