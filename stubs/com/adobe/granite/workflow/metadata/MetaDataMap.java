// Stand-in for AEM's API: only what GetSigners uses.
package com.adobe.granite.workflow.metadata;

public interface MetaDataMap {
}
