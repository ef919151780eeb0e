package com.jalroria.core.dao.jdbc;

/**
 * Declares no members and is visible only within this package.
 */
class CommonDAO$1 {}
