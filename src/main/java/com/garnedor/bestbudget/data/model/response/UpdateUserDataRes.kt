package com.garnedor.bestbudget.data.model.response

/**
 * The result of POST user/updateuser. Callers read only the envelope's message, so it has no fields.
 */
class UpdateUserDataRes
