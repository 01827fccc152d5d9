/*
 * Round-trip tests for the JAXB context that JAXBDebug builds. Each test takes an XML document
 * from a string, reads it, writes it back, reads the written text again and checks fields of the
 * bound value. The documents cover package content types, package relationships, an XML signature,
 * XAdES qualifying properties, two 1.4.1 elements, and an identity record. The last test checks
 * that an unmapped root element is refused. All tests share one static context, built once before
 * any of them runs.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.UnmarshalException;

import org.junit.BeforeClass;
import org.junit.Test;

import be.fedict.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.STTargetMode;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedSignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureType;

public class JAXBDebugTest {

	/**
	 * These namespace declarations are spliced into test documents as raw attribute text. DS binds
	 * the ds prefix and XADES binds x. XADES141 declares a default namespace, so an unprefixed
	 * root in a document that uses it belongs to that namespace.
	 */
	private static final String DS = "xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\"";
	private static final String XADES = "xmlns:x=\"http://uri.etsi.org/01903/v1.3.2#\"";
	private static final String XADES141 = "xmlns=\"http://uri.etsi.org/01903/v1.4.1#\"";

	/**
	 * Set by createContext before the first test and only read after that. Each use creates a
	 * fresh unmarshaller or marshaller from it instead of keeping one.
	 */
	private static JAXBContext jaxbContext;

	@BeforeClass
	public static void createContext() throws Exception {
		jaxbContext = JAXBDebug.createContext(JAXBDebugTest.class.getClassLoader());
	}

	/** Reads the document, writes it back, and returns the value read from what was written. */
	private static <T> T readWritten(String xml, Class<T> type) throws Exception {
		// The first read keeps whatever the context returns for the root, possibly a JAXBElement
		// wrapper. Marshalling that object unchanged keeps the wrapper's element name in the
		// written text.
		Object read = jaxbContext.createUnmarshaller().unmarshal(new StringReader(xml));
		StringWriter written = new StringWriter();
		jaxbContext.createMarshaller().marshal(read, written);
		// Assertions run on this second read, not the first. A value the marshaller drops or
		// alters therefore fails a test, as does one the unmarshaller misses.
		Object reread = jaxbContext.createUnmarshaller().unmarshal(new StringReader(written.toString()));
		// JAXBIntrospector.getValue unwraps a JAXBElement and returns any other object as it is.
		// The cast throws ClassCastException if the root binds to a type other than the one the
		// test asked for.
		return type.cast(JAXBIntrospector.getValue(reread));
	}

	@Test
	public void contentTypes() throws Exception {
		CTTypes types = readWritten("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
				+ "<Default Extension=\"rels\" ContentType=\"application/rels+xml\"/>"
				+ "<Override PartName=\"/word/document.xml\" ContentType=\"application/xml\"/></Types>", CTTypes.class);
		// Default and Override entries share one list in document order, so index 0 is the Default
		// and index 1 the Override. Reordering the XML would break these casts.
		CTDefault ctDefault = (CTDefault) types.getDefaultOrOverride().get(0);
		CTOverride ctOverride = (CTOverride) types.getDefaultOrOverride().get(1);
		assertEquals("rels", ctDefault.getExtension());
		assertEquals("application/rels+xml", ctDefault.getContentType());
		assertEquals("/word/document.xml", ctOverride.getPartName());
		assertEquals("application/xml", ctOverride.getContentType());
	}

	@Test
	public void relationships() throws Exception {
		CTRelationships relationships = readWritten(
				"<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
						+ "<Relationship Id=\"rId1\" Type=\"urn:doc\" Target=\"word/document.xml\"/>"
						+ "<Relationship Id=\"rId2\" Type=\"urn:link\" Target=\"http://example.org/\" TargetMode=\"External\"/>"
						+ "</Relationships>", CTRelationships.class);
		CTRelationship internal = relationships.getRelationship().get(0);
		CTRelationship external = relationships.getRelationship().get(1);
		assertEquals("word/document.xml", internal.getTarget());
		// The first relationship has no TargetMode attribute, and this check requires null rather
		// than a filled-in default.
		assertNull(internal.getTargetMode());
		assertEquals("urn:link", external.getType());
		// The attribute text External must map to the enum constant EXTERNAL and still do so after
		// being written back.
		assertEquals(STTargetMode.EXTERNAL, external.getTargetMode());
	}

	@Test
	public void signature() throws Exception {
		SignatureType signature = readWritten("<ds:Signature " + DS + " Id=\"s\"><ds:SignedInfo>"
				+ "<ds:CanonicalizationMethod Algorithm=\"urn:c14n\"/><ds:SignatureMethod Algorithm=\"urn:rsa\"/>"
				+ "<ds:Reference URI=\"#a\"><ds:DigestMethod Algorithm=\"urn:sha1\"/><ds:DigestValue>AQID</ds:DigestValue></ds:Reference>"
				+ "<ds:Reference URI=\"#b\"><ds:DigestMethod Algorithm=\"urn:sha1\"/><ds:DigestValue>BAU=</ds:DigestValue></ds:Reference>"
				+ "</ds:SignedInfo><ds:SignatureValue>Bgc=</ds:SignatureValue>"
				+ "<ds:KeyInfo><ds:KeyName>key</ds:KeyName></ds:KeyInfo></ds:Signature>", SignatureType.class);
		// Index 1 is the second Reference, so this checks that both repeated references survive
		// the round trip in order.
		ReferenceType second = signature.getSignedInfo().getReference().get(1);
		assertEquals("s", signature.getId());
		assertEquals("urn:c14n", signature.getSignedInfo().getCanonicalizationMethod().getAlgorithm());
		assertEquals("#b", second.getURI());
		// DigestValue and SignatureValue hold base64 text bound to byte arrays. The expected
		// arrays are tied to the encoded strings in the document, so changing one means changing
		// the other.
		assertArrayEquals(new byte[] { 4, 5 }, second.getDigestValue());
		assertArrayEquals(new byte[] { 6, 7 }, signature.getSignatureValue().getValue());
		// KeyInfo content is a mixed list whose entries come back wrapped. The KeyName string is
		// therefore read through the wrapper's getValue.
		JAXBElement<?> keyName = (JAXBElement<?>) signature.getKeyInfo().getContent().get(0);
		assertEquals("key", keyName.getValue());
	}

	@Test
	public void qualifyingProperties() throws Exception {
		QualifyingPropertiesType properties = readWritten("<x:QualifyingProperties " + XADES + " " + DS
				+ " Target=\"#s\"><x:SignedProperties><x:SignedSignatureProperties>"
				+ "<x:SigningTime>2026-12-17T10:00:00Z</x:SigningTime><x:SigningCertificate><x:Cert>"
				+ "<x:CertDigest><ds:DigestMethod Algorithm=\"urn:sha1\"/><ds:DigestValue>AQID</ds:DigestValue></x:CertDigest>"
				+ "<x:IssuerSerial><ds:X509IssuerName>CN=Test</ds:X509IssuerName>"
				+ "<ds:X509SerialNumber>42</ds:X509SerialNumber></x:IssuerSerial>"
				+ "</x:Cert></x:SigningCertificate></x:SignedSignatureProperties></x:SignedProperties>"
				+ "</x:QualifyingProperties>", QualifyingPropertiesType.class);
		SignedSignaturePropertiesType signed = properties.getSignedProperties().getSignedSignatureProperties();
		CertIDType cert = signed.getSigningCertificate().getCert().get(0);
		assertEquals("#s", properties.getTarget());
		// toXMLFormat must give back exactly the lexical form of the input, including the Z zone.
		// The check fails if writing normalizes the time into another form.
		assertEquals("2026-12-17T10:00:00Z", signed.getSigningTime().toXMLFormat());
		assertArrayEquals(new byte[] { 1, 2, 3 }, cert.getCertDigest().getDigestValue());
		assertEquals("CN=Test", cert.getIssuerSerial().getX509IssuerName());
		// X509SerialNumber binds to BigInteger, so the expected value is built with valueOf rather
		// than compared as an int.
		assertEquals(BigInteger.valueOf(42), cert.getIssuerSerial().getX509SerialNumber());
	}

	@Test
	public void timeStampValidationData() throws Exception {
		// The root is in the default 1.4.1 namespace while its children use the x prefix. This
		// checks that elements from two namespaces in one document bind and write back.
		ValidationDataType data = readWritten("<TimeStampValidationData " + XADES141 + " " + XADES + " URI=\"#t\">"
				+ "<x:CertificateValues><x:EncapsulatedX509Certificate>AQID</x:EncapsulatedX509Certificate>"
				+ "</x:CertificateValues><x:RevocationValues><x:CRLValues>"
				+ "<x:EncapsulatedCRLValue>BAU=</x:EncapsulatedCRLValue></x:CRLValues></x:RevocationValues>"
				+ "</TimeStampValidationData>", ValidationDataType.class);
		// Certificates sit in a choice list alongside other certificate kinds. The first entry is
		// cast to the encapsulated type that EncapsulatedX509Certificate binds to.
		EncapsulatedPKIDataType certificate = (EncapsulatedPKIDataType) data.getCertificateValues()
				.getEncapsulatedX509CertificateOrOtherCertificate().get(0);
		assertEquals("#t", data.getURI());
		assertArrayEquals(new byte[] { 1, 2, 3 }, certificate.getValue());
		assertArrayEquals(new byte[] { 4, 5 },
				data.getRevocationValues().getCRLValues().getEncapsulatedCRLValue().get(0).getValue());
	}

	@Test
	public void archiveTimeStamp() throws Exception {
		XAdESTimeStampType timeStamp = readWritten("<ArchiveTimeStamp " + XADES141 + " " + XADES + " Id=\"a\">"
				+ "<x:Include URI=\"#s\"/><x:EncapsulatedTimeStamp>AQID</x:EncapsulatedTimeStamp></ArchiveTimeStamp>",
				XAdESTimeStampType.class);
		// The time-stamp token shares a choice list with the XML time-stamp form. Entry 0 is the
		// EncapsulatedTimeStamp in the document.
		EncapsulatedPKIDataType token = (EncapsulatedPKIDataType) timeStamp.getEncapsulatedTimeStampOrXMLTimeStamp().get(0);
		assertEquals("a", timeStamp.getId());
		assertEquals("#s", timeStamp.getInclude().get(0).getURI());
		assertArrayEquals(new byte[] { 1, 2, 3 }, token.getValue());
	}

	@Test
	public void identity() throws Exception {
		// The Photo element's base64 content binds to its byte value, and its MimeType attribute
		// binds to a separate property.
		IdentityType identity = readWritten("<Identity xmlns=\"urn:identity:1.0\"><Name>Doe</Name>"
				+ "<FirstName>Jane</FirstName><Photo MimeType=\"image/jpeg\">AQID</Photo></Identity>", IdentityType.class);
		assertEquals("Doe", identity.getName());
		assertEquals("Jane", identity.getFirstName());
		assertEquals("image/jpeg", identity.getPhoto().getMimeType());
		assertArrayEquals(new byte[] { 1, 2, 3 }, identity.getPhoto().getValue());
	}

	@Test(expected = UnmarshalException.class)
	public void unknownRootElementIsRefused() throws Exception {
		// An element the context has no mapping for must make unmarshal throw UnmarshalException.
		// The test passes only if that exception type is thrown.
		jaxbContext.createUnmarshaller().unmarshal(new StringReader("<Other xmlns=\"urn:other\"/>"));
	}
}
