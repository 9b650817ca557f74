package localization

/**
 * Text of an onboarding question or answer, shown in the user's language once resolved
 * (VectorSupport.resolveLocalizedString).
 */
interface LocalizedString
