package app.login

/** What the setup form shows under its fields: a step in progress, an error, or success. */
interface LoginState
