/*
 * Supplies the Adobe Sign recipients for an AEM workflow step by reading the signer's email from
 * form data saved under the workflow payload. The payload path plus "/Data.xml/jcr:content"
 * locates a JCR node, and its jcr:data binary is parsed as XML with DOCTYPE declarations refused.
 * An XPath expression from a fixed array selects the signer node, whose text becomes a recipient
 * email inside a recipient set. Any failure in lookup, parsing or evaluation is logged at debug
 * level and rethrown as a WorkflowException.
 */
package com.solvitra.setvalue.core;

import com.adobe.aem.adobesign.recipient.RecipientAuthenticationMethod;
import com.adobe.aem.adobesign.recipient.RecipientInfo;
import com.adobe.aem.adobesign.recipient.RecipientSecurityOption;
import com.adobe.aem.adobesign.recipient.RecipientSetInfo;
import com.adobe.fd.workflow.adobesign.api.RecipientInfoSpecifier;
import com.adobe.granite.workflow.WorkflowException;
import com.adobe.granite.workflow.WorkflowSession;
import com.adobe.granite.workflow.exec.WorkItem;
import com.adobe.granite.workflow.metadata.MetaDataMap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.Session;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.sling.api.resource.ResourceResolverFactory;
import org.osgi.framework.Constants;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

// This is a component so it can provide or consume services
@Component(property={
    Constants.SERVICE_DESCRIPTION + "=Get Signers",
    Constants.SERVICE_VENDOR + "=Adobe Systems",
    "process.label" + "=Get Signers"
})
public class GetSigners implements RecipientInfoSpecifier {

	@Reference
    ResourceResolverFactory resourceResolverFactory;
	private static final Logger log=LoggerFactory.getLogger(GetSigners.class);
    @Override
	public List<RecipientSetInfo> getAdobeSignRecipients(WorkItem workItem, WorkflowSession workflowSession,
			MetaDataMap metaDataMap) throws WorkflowException {
    	// XPath into the adaptive form's unbound data; the text of the matched node is used as the
    	// email address.
    	String[] parameters={"/afData/afUnboundData/data/signer1"};    	
    	String payloadPath=workItem.getWorkflowData().getPayload().toString();
    	log.debug("The payload  in handle sign is "+workItem.getWorkflowData().getPayload().toString());
    	// For a payload of /content/forms/x this gives /content/forms/x/Data.xml/jcr:content, the
    	// node that holds the file's binary.
    	String dataFilePath=payloadPath+"/Data.xml/jcr:content";
    	Node xmlDataNode=null;
    	// The repository is read through the JCR session behind the workflow session, so reads run
    	// with that session's permissions.
    	Session session=workflowSession.adaptTo(Session.class);
    	List<RecipientSetInfo> recipientSetInfos = new ArrayList<>();
    	List<RecipientInfo> recipientInfoList = new ArrayList<>();
        RecipientAuthenticationMethod recipientAuthenticationMethod =
            RecipientAuthenticationMethod.WEB_IDENTITY;
        // Passed as is to each recipient, so no security options are supplied.
        RecipientSecurityOption securityOptions =null;
		try {
			xmlDataNode = session.getNode(dataFilePath);
			DocumentBuilderFactory documentBuilderFactory=null;
			DocumentBuilder documentBuilder=null;
			Document document=null;
			InputStream xmlDataStream=xmlDataNode.getProperty("jcr:data").getBinary().getStream();
			log.debug("Got InputStream.... and the size available is ..."+xmlDataStream.available());
			
			XPath xPath=XPathFactory.newInstance().newXPath();
			documentBuilderFactory=DocumentBuilderFactory.newInstance();
			// submitted form data must not pull in external entities
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			documentBuilder=documentBuilderFactory.newDocumentBuilder();
			// Parsing consumes the jcr:data stream; a document that declares a DOCTYPE fails here
			// because of the feature set above.
			document=documentBuilder.parse(xmlDataStream);
			for(int i=0;i<parameters.length;i++){
				// With XPathConstants.NODE, evaluation returns the first matching node in document
				// order.
				org.w3c.dom.Node signer=(org.w3c.dom.Node) xPath.compile(parameters[i]).evaluate(document,XPathConstants.NODE);
				RecipientInfo recipientInfo = new RecipientInfo();
      			recipientInfo.setEmail(signer.getTextContent());
      			System.out.println("Email is "+signer.getTextContent());
				recipientInfo.setSecurityOptions(securityOptions);
				recipientInfoList.add(recipientInfo);
				RecipientSetInfo recipientInfoSet = new RecipientSetInfo();
				// The set holds the list shared across iterations, so any recipient added to that
				// list also shows up in this set.
				recipientInfoSet.setMemberInfos(recipientInfoList);
				recipientSetInfos.add(recipientInfoSet);				
				return recipientSetInfos;				
			}

		} catch (Exception e) {
			// JCR, parser, XPath and runtime exceptions all end up wrapped, so the workflow engine
			// sees a single exception type.
			log.debug(e.getMessage());
			throw new WorkflowException(e);
		}    	
		// Reached only when there are no expressions; a failed lookup, parse or XPath evaluation
		// throws above.
		return null;
    	
	}
}
