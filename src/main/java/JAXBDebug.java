/*
 * Builds one JAXB binding context that spans the generated XML types from the xmldsig, xades132,
 * xades141, opc.contenttypes, opc.relationships and identity packages, so one context can read and
 * write documents that mix them. The single static method lists the bound classes and hands them
 * to JAXBContext.newInstance. JAXB also reflects over any types reachable from those classes. The
 * six object factories add each package's element declarations, so top-level elements resolve.
 * Nothing is cached between calls, and no call order is required.
 */
import be.fedict.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.fedict.eid.applet.service.signer.jaxb.identity.PhotoType;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.ObjectFactory;
import be.fedict.eid.applet.service.signer.jaxb.xades132.AnyType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLRefType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertIDListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertificateValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertifiedRolesListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ClaimedRolesListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CommitmentTypeIndicationType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CommitmentTypeQualifiersListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CompleteCertificateRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CompleteRevocationRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CounterSignatureType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DataObjectFormatType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DigestAlgAndValueType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DocumentationReferencesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.GenericTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IncludeType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IntegerListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.NoticeReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPRefType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ObjectIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherCertStatusRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherCertStatusValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ReferenceInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ResponderIDType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.RevocationValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SPUserNoticeType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SigPolicyQualifiersListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignatureProductionPlaceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedDataObjectPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedSignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignerRoleType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedDataObjectPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedSignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.CanonicalizationMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.DSAKeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.KeyInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.KeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ManifestType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ObjectType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.PGPDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.RSAKeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.RetrievalMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SPKIDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertyType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignedInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.TransformType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.TransformsType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.X509DataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.X509IssuerSerialType;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Has no fields and only one static method, so it keeps no state of its own. A JAXBContext
 * returned from it can be shared across threads, but the Marshaller and Unmarshaller objects
 * created from that context should each stay on one thread.
 */
public class JAXBDebug {

	public static JAXBContext createContext(ClassLoader classLoader)
			throws JAXBException {
		/*
		 * One JAXB context over all generated types and their object
		 * factories.
		 */
		// The caller gets its own context. No instance is kept here, so callers that need reuse
		// must hold on to it themselves.
		return JAXBContext.newInstance(
				CanonicalizationMethodType.class,
				ReferenceInfoType.class,
				IdentityType.class,
				CRLRefType.class,
				RSAKeyValueType.class,
				PGPDataType.class,
				SignatureProductionPlaceType.class,
				SignatureValueType.class,
				CRLValuesType.class,
				SignerRoleType.class,
				ObjectIdentifierType.class,
				SignatureMethodType.class,
				OtherTimeStampType.class,
				TransformType.class,
				XAdESTimeStampType.class,
				QualifyingPropertiesReferenceType.class,
				OCSPValuesType.class,
				X509DataType.class,
				SPUserNoticeType.class,
				IdentifierType.class,
				EncapsulatedPKIDataType.class,
				GenericTimeStampType.class,
				OtherCertStatusRefsType.class,
				ValidationDataType.class,
				ObjectType.class,
				SignaturePropertiesType.class,
				ResponderIDType.class,
				SignaturePolicyIdType.class,
				CRLRefsType.class,
				CompleteRevocationRefsType.class,
				SignaturePropertyType.class,
				RevocationValuesType.class,
				CommitmentTypeQualifiersListType.class,
				CTRelationships.class,
				CertIDType.class,
				ClaimedRolesListType.class,
				UnsignedPropertiesType.class,
				OCSPRefsType.class,
				CTRelationship.class,
				SignatureType.class,
				PhotoType.class,
				SigPolicyQualifiersListType.class,
				OtherCertStatusValuesType.class,
				DSAKeyValueType.class,
				IncludeType.class,
				NoticeReferenceType.class,
				X509IssuerSerialType.class,
				ReferenceType.class,
				CertificateValuesType.class,
				CounterSignatureType.class,
				SignedSignaturePropertiesType.class,
				CompleteCertificateRefsType.class,
				DigestMethodType.class,
				DataObjectFormatType.class,
				CTOverride.class,
				TransformsType.class,
				UnsignedDataObjectPropertiesType.class,
				ManifestType.class,
				CertIDListType.class,
				CRLIdentifierType.class,
				SignedInfoType.class,
				SPKIDataType.class,
				CTTypes.class,
				CertifiedRolesListType.class,
				KeyValueType.class,
				OCSPIdentifierType.class,
				DigestAlgAndValueType.class,
				OCSPRefType.class,
				SignaturePolicyIdentifierType.class,
				SignedDataObjectPropertiesType.class,
				DocumentationReferencesType.class,
				SignedPropertiesType.class,
				KeyInfoType.class,
				UnsignedSignaturePropertiesType.class,
				QualifyingPropertiesType.class,
				AnyType.class,
				CTDefault.class,
				IntegerListType.class,
				CommitmentTypeIndicationType.class,
				RetrievalMethodType.class,
				ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xades141.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xades132.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xmldsig.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.identity.ObjectFactory.class
		);
	}
}
