// Stand-in for AEM's API.
package com.adobe.granite.workflow.metadata;

public interface MetaDataMap {
}
