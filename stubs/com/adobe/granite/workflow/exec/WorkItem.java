// Stand-in for AEM's API.
package com.adobe.granite.workflow.exec;

public interface WorkItem {
    WorkflowData getWorkflowData();
}
