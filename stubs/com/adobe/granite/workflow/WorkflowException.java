// Stand-in for AEM's API.
package com.adobe.granite.workflow;

public class WorkflowException extends Exception {

    public WorkflowException(Throwable cause) {
        super(cause);
    }
}
