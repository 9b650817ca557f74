/*
 * Declares a vibration service type that has no members.
 */
package services

interface VibrationService
