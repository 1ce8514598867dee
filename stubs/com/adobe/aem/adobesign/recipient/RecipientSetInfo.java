// Stand-in for AEM's API.
package com.adobe.aem.adobesign.recipient;

import java.util.List;

public class RecipientSetInfo {
    private List<RecipientInfo> memberInfos;

    public List<RecipientInfo> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(List<RecipientInfo> memberInfos) {
        this.memberInfos = memberInfos;
    }
}
