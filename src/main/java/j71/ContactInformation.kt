package j71

typealias ContactInformation = contactinformation.ContactInformation
