package services

/**
 * Implements VibrationService; having no members, it adds no behaviour.
 */
class VibrationServiceImpl : VibrationService
