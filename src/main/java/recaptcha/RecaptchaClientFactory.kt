package recaptcha

/** Makes the recaptcha clients of the recaptcha helper that RecaptchaContinuation sets up. */
class RecaptchaClientFactory
