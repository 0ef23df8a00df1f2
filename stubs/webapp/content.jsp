Parameters: ${param}
