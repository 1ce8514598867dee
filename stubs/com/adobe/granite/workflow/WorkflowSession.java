// Stand-in for AEM's API: only what GetSigners uses.
package com.adobe.granite.workflow;

public interface WorkflowSession {
    <T> T adaptTo(Class<T> type);
}
