// Stand-in for AEM's API.
package com.adobe.granite.workflow;

public interface WorkflowSession {
    <T> T adaptTo(Class<T> type);
}
