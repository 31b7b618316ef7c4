/*
 * Response carrying one flag for resetting the adolescent mode password.
 */
package com.garlafen.module.home.main.data

data class IssuesResponse(
    val isResetAdolescentModelPassword: Boolean // 重置密码
)
