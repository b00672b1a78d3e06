package app.adunbind

/** Marks an ad card whose banner is destroyed when the card is unbound. */
interface AdUnboundListener
